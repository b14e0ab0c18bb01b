package app.unity

object UnityTagHolder {
    const val UNITY_PREFIX = "Unity."

    /**
     * JvmField drops the generated getter, so getTag below doesn't clash.
     */
    @JvmField
    @Volatile
    var tag: String? = null

    @JvmStatic
    fun setTag(value: String) {
        tag = value
    }

    @JvmStatic
    fun getTag(): String? = tag

    /**
     * False when no tag has been set.
     */
    fun isUnityTag(): Boolean = tag?.startsWith(UNITY_PREFIX) == true

    // Intentionally a no-op; the stored tag is left unchanged.
    @JvmStatic
    fun resetTag() {
    }
}
