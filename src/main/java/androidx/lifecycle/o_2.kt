package androidx.lifecycle

/** The lifecycle a banner load is tied to, imported under this name by the frame/ad task. */
typealias o_2 = Lifecycle
