/*
 * Lets the user pick a star rating, then either submit it or close, through RatingListener.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import com.torronix.securereader.R
import com.torronix.securereader.databinding.DialogRateStarBinding

class RatingDialog(context: Context, listener: RatingListener) : Dialog(context) {

    /**
     * Holds the latest star value, which stays 0 until the star bar first reports a change.
     */
    var rating = 0f

    interface RatingListener {
        fun onSubmit(rating: Float)
        fun close()
    }

    init {
        window?.setBackgroundDrawableResource(R.drawable.shape_46)

        // 视图初始化
        val binding = DialogRateStarBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // 设置点击事件
        binding.starBar.setOnRatingChangeListener { _, newRating, _ ->
            binding.ok.setBackgroundResource(R.drawable.shape_41)
            rating = newRating
            // OK gets its click handler only after a rating change. The handler reads rating at
            // click time, so the newest value is sent.
            binding.ok.setOnClickListener {
                dismiss()
                listener.onSubmit(rating)
            }
        }
        binding.close.setOnClickListener {
            dismiss()
            listener.close()
        }
    }
}
