// The cloud_firestore plug-in's classes under their obfuscated names.
package fh

typealias q_2 = messages.AppMessage
typealias n_2 = messages.DocumentRequest
typealias c0_2 = messages.WriteRequest
typealias g0_2 = messages.BatchRequest
typealias p_2 = messages.ReplyCallback
typealias g_2 = firestoreplugin.Cache
