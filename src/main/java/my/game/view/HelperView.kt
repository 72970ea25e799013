package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Изображение подсказки; картинку задаёт util.style
 */
@SuppressLint("AppCompatCustomView")
class HelperView(
    context: Context, attrs: AttributeSet?
) : ImageView(context, attrs)
