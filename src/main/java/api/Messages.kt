package api

/** The Firebase plug-in's pigeon replies that firebase.bridge.ResultHandler carries: a user credential, an id token result and user details. */
class Message

class Token

class Record

/** The plug-in's registered instances. */
object Registry {
    @JvmField
    val entries = HashMap<Any?, Any?>()
}
