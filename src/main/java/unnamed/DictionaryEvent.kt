package unnamed

/** A dictionary lookup in an article, tracked once per article as an Adobe action. */
class DictionaryEvent
