package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Кнопка помощи на игровом экране
 */
@SuppressLint("AppCompatCustomView")
class HelpButton(
    context: Context, attrs: AttributeSet?
) : ImageView(context, attrs)
