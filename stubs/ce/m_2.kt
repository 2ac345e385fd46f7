// A placement block that places its placeable at the origin, under the obfuscated name.
package ce

typealias m_2 = app.billing2.MeasureLambda
