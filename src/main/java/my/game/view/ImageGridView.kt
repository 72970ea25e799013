package my.game.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.game.state.CacheCleaner
import app.game.state.PlayerState
import app.ui.click.setClick
import app.ui.widgets.UrlImageView
import app.util.DensityConverter
import wordgame.WordBank

/**
 * Четыре картинки текущего уровня, по две в ряд
 */
class ImageGridView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private var onPictureClick: (String) -> Unit = {}
    /**
     * Four views whose order matters: chunked(2) puts them in two rows of two, and pictureUrl
     * numbers them 1 to 4 in this order.
     */
    private val images = List(4) { UrlImageView(context) }

    /**
     * The level's picture folder, e.g. "8/10".
     */
    private var pictures = ""

    init {
        orientation = VERTICAL
        val margin = DensityConverter.toPx(context, 2)
        images.chunked(2).forEach { row ->
            val rowLayout = LinearLayout(context)
            row.forEach { image ->
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                // Width 0 with weight 1 splits each row evenly between its two pictures. The
                // margin is 2 dp converted to pixels.
                rowLayout.addView(image, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
                    setMargins(margin, margin, margin, margin)
                })
            }
            // Height 0 with weight 1 gives each of the two rows half the grid's height.
            addView(rowLayout, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
        // The address is built at tap time, so after reset a tap reports the new level's picture.
        images.forEachIndexed { i, image ->
            image.setClick { onPictureClick(pictureUrl(i)) }
        }
        reset()
    }

    /**
     * The callback gets the tapped picture's address.
     */
    fun setOnPictureClick(callback: (String) -> Unit) {
        onPictureClick = callback
    }

    /**
     * Loads the current level's pictures. Once every level is solved there is no current level,
     * and the pictures stay as they are.
     */
    fun reset() {
        // Blocked means levelCount has reached the number of levels, so there is no entry to look
        // up.
        if (PlayerState.isBlocked()) return
        pictures = WordBank.getWordEntry(CacheCleaner.INSTANCE.levelCount).pictures
        images.forEachIndexed { i, image -> image.setUrl(pictureUrl(i)) }
    }

    private fun pictureUrl(i: Int) = "file:///android_asset/pictures/$pictures/${i + 1}.jpg"
}
