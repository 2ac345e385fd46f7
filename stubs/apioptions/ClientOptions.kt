// What a Play services API call carries to its remote call (Block Store's request).
package apioptions

interface ClientOptions
