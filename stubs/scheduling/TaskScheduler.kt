// datatransport's WorkScheduler under another name.
package scheduling

typealias TaskScheduler = uploads.UploadScheduler
