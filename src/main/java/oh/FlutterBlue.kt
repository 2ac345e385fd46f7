package oh

import connection.SerialConnection

/** The BLE plug-in's state: its open serial links by the id that Dart knows them by. */
class s_2 {
    @JvmField val k = HashMap<Int, SerialConnection>()
}

/** What the BLE plug-in holds for its engine: [b] is its state (s_2). */
class r_2(@JvmField val b: Any?)

/** The BLE plug-in: [e] holds its state. */
class q_2 {
    @JvmField val e = r_2(s_2())
}
