// Stand-in for Firebase's Timestamp under its obfuscated name.
package r9

import java.util.Date

class o_2(val date: Date)
