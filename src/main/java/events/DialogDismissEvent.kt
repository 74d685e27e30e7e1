package events

/** Posted to ask the open download dialogs to close. */
class DialogDismissEvent()
