package constraints

import androidx.constraintlayout.widget.ConstraintSet

/** The constraints of one layout state, read from an inflated ConstraintLayout with cloneFrom. */
class ConstraintSnapshot : ConstraintSet()
