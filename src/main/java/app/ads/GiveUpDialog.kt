/*
 * Asks the user to confirm giving up, with yes and no buttons. Each button dismisses the dialog
 * and then reports the choice through GiveUpListener.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import com.torronix.securereader.R
import com.torronix.securereader.databinding.DialogGiveUpBinding

class GiveUpDialog(context: Context, listener: GiveUpListener) : Dialog(context) {

    interface GiveUpListener {
        fun onGiveUp()
        fun onContinue()
    }

    init {
        window?.setBackgroundDrawableResource(R.drawable.shape_9)

        // 视图初始化
        val binding = DialogGiveUpBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // 设置点击事件
        binding.yesButton.setOnClickListener {
            dismiss()
            listener.onGiveUp()
        }
        // Declining is reported separately through onContinue rather than by simply closing.
        binding.noButton.setOnClickListener {
            dismiss()
            listener.onContinue()
        }
    }
}
