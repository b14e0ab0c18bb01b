/*
 * Shows a notice with one confirm button that calls the listener's onConfirm and then dismisses
 * the dialog.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import com.torronix.securereader.R
import com.torronix.securereader.databinding.DialogMaxNumberBinding

class MaxNumberDialog(context: Context, listener: MaxNumberListener) : Dialog(context) {

    interface MaxNumberListener {
        fun onConfirm()
    }

    init {
        window?.setBackgroundDrawableResource(R.drawable.shape_46)

        // 视图初始化
        val binding = DialogMaxNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置点击事件
        binding.confirm.setOnClickListener {
            // The callback runs while the dialog is still showing, and dismiss follows it.
            listener.onConfirm()
            dismiss()
        }
    }
}
