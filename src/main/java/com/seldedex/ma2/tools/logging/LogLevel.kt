package com.seldedex.ma2.tools.logging

/**
 * ログの出力レベル. 値が大きいほど重要で、設定レベル以上のものだけ出力する.
 */
enum class LogLevel(private val priority: Int) {
    Verbose(2),
    Debug(3),
    Info(4),
    Warn(5),
    Error(6),
    None(Int.MAX_VALUE);

    /**
     * 設定中のレベル current のもとで、このレベルのログを出すかどうか.
     */
    fun canLogging(current: LogLevel): Boolean = priority >= current.priority
}
