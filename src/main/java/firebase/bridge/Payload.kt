package firebase.bridge

/** A Firebase plug-in's pigeon reply that ResultHandler's arm 0 carries. */
class Payload
