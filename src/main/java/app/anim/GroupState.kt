package app.anim

import trash.Group

/** The cleaner's scan result as the group rows read it: the groups in screen order. */
class GroupState(@JvmField var groupList: List<Group?>? = null)
