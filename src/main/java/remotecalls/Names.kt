// Play services' Block Store remote call that stores the app user id is the first commit's merged
// DataHolder (its Block Store branch, made with the API client, the request and 25).
package remotecalls

typealias RemoteCallAdapter = app.purchases2.DataHolder
