// Coil's mapper contract as its component registry keeps mappers by data type.
package mappers

interface Mapper
