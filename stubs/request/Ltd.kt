// Named by the Play and Amazon callbacks' imports only.
package request

interface Ltd
