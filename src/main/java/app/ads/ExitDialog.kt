/*
 * Shows a dialog with a single exit button. Tapping it closes the dialog and then calls the
 * caller's onExit callback.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import com.torronix.securereader.R
import com.torronix.securereader.databinding.DialogExitBinding

class ExitDialog(context: Context, listener: ExitListener) : Dialog(context) {

    interface ExitListener {
        fun onExit()
    }

    init {
        window?.setBackgroundDrawableResource(R.drawable.shape_9)

        // 视图初始化
        val binding = DialogExitBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // 设置点击事件
        binding.exit.setOnClickListener{
            // Dismiss runs before the callback, so the listener sees the dialog already closed.
            dismiss()
            listener.onExit()
        }
    }
}
