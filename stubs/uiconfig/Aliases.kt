// The purchases SDK core's remote-config topics under the names this package gives them (see remoteconfig.*).
package uiconfig

typealias ConfigTopic = remoteconfig.ConfigTopic
typealias UiConfigPartMap = remoteconfig.UiConfigPartMap
