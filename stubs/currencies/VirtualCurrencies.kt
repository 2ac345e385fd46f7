// Stand-in for the purchases SDK core's virtual currencies: the customer's balances by code.
package currencies

import app.coroutines.VirtualCurrency

class VirtualCurrencies(val all: Map<String, VirtualCurrency>)
