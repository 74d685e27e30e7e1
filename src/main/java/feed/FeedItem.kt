package feed

/** A placeholder row of a feed list (its layout carries the content). */
class FeedItem
