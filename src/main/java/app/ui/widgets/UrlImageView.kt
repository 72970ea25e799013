package app.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import res.Drawables

/**
 * An image loaded from an address; the picture placeholder shows while it loads and when the
 * picture is absent.
 */
@SuppressLint("AppCompatCustomView")
class UrlImageView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    fun setUrl(url: String) {
        // Glide ties the load to this view's lifecycle; a later setUrl replaces any load still
        // running into the same view.
        Glide.with(this)
            .load(url)
            .placeholder(Drawables.picturePlaceholder)
            .error(Drawables.picturePlaceholder)
            .into(this)
    }
}
