// The source of a hybrid model's products (see xb/e1_2.kt): no caller reads a member of it.
package ve

interface r_2
