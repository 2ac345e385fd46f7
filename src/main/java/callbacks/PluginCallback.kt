package callbacks

/** A Firebase plug-in's callback object. */
interface PluginCallback
