// Stand-in for Firebase's Timestamp.
package r9

import java.util.Date

class Timestamp(val date: Date)
