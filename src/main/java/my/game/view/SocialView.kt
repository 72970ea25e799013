package my.game.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Контейнер ссылок на соцсети
 */
class SocialView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs)
