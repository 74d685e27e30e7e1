package startup

/** The event bus library's entry point, used unqualified by files of this package. */
typealias LiveEventBus = com.jeremyliao.liveeventbus.LiveEventBus
