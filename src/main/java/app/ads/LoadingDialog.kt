/*
 * Shows a modal loading dialog with a caller-supplied title and an endlessly spinning view. Back
 * presses and outside taps do not close it, so the owner must dismiss it in code.
 */
package app.ads

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.animation.LinearInterpolator
import com.torronix.securereader.R
import com.torronix.securereader.databinding.DialogLoadingBinding

class LoadingDialog(context: Context, title: String) : Dialog(context) {

    init {
        window?.setBackgroundDrawableResource(R.drawable.shape_14)

        // 视图初始化
        val binding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        // 阻止点击对话框外关闭
        setCanceledOnTouchOutside(false)

        // 文字
        binding.title.text = title


        // 设置动画
        val animator = ObjectAnimator.ofFloat(binding.anim, "rotation", 0f, 360f)
        animator.interpolator = LinearInterpolator()
        // The view makes one full turn from 0 to 360 degrees every 2000 ms at constant speed,
        // repeated forever.
        animator.duration = 2000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }
}
