package constraints

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** The constraints of one layout state, read from an inflated ConstraintLayout with cloneFrom. */
class ConstraintSnapshot : ConstraintSet() {
    /** Takes the constraints of [layout]'s children (ConstraintSet.clone). */
    fun cloneFrom(layout: ConstraintLayout) = clone(layout)
}
