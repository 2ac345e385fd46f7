// Stand-in for the purchases SDK core's marker of a key that back-end requests are de-duplicated by.
package app.billing2

interface Metric
