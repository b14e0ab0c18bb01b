/*
 * Edits a name prefilled from the caller, with a button that clears the field. Confirm passes the
 * text to onRename only when it is not empty, and both cancel and confirm dismiss.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import com.torronix.securereader.R
import com.torronix.securereader.databinding.DialogRenameBinding

class RenameDialog(context: Context, name: String, listener: RenameListener) : Dialog(context) {

    interface RenameListener {
        fun onRename(name: String)
    }

    init {
        window?.setBackgroundDrawableResource(R.drawable.shape_9)

        // 视图初始化
        val binding = DialogRenameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 清空名称
        binding.clear.setOnClickListener {
            binding.name.setText("")
        }

        // 设置名称
        binding.name.setText(name)

        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            // An empty field, for example after tapping clear, just closes the dialog without
            // renaming. Text made only of spaces is not empty, so it still passes.
            if (binding.name.text.isNotEmpty()) {
                listener.onRename(binding.name.text.toString())
            }
            dismiss()
        }
    }
}
