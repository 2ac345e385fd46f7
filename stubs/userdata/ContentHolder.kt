// Stand-in for Firestore's parsed set or update data: the data, its field mask and its transforms.
package userdata

class ContentHolder(val data: model.ObjectData, val fieldMask: mutation.FieldMask?, val fieldTransforms: List<*>)
