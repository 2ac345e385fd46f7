// Stand-in for the source the offline entitlements step is built from (not kept).
package m

interface t_2
