package d

/** The activity base class, as v2.a_2 names it. */
typealias m_2 = androidx.activity.ComponentActivity
