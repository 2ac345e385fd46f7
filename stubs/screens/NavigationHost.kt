// Stand-in for the Customer Center's host of its navigation.
package screens

class NavigationHost(var navigation: navigation.Navigation)
