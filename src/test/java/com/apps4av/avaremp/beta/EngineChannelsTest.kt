package com.apps4av.avaremp.beta

import channel.MethodCall
import io.flutter.embedding.engine.FlutterJNI
import org.robolectric.util.ReflectionHelpers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class EngineChannelsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** A JPEG of [width] x [height] whose Exif header gives [orientation] (6 is a quarter turn). */
    private fun jpeg(width: Int, height: Int, orientation: Int): ByteArray {
        val plain = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val exif = byteArrayOf(-1, -31, 0, 34, 69, 120, 105, 102, 0, 0, 77, 77, 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, orientation.toByte(), 0, 0, 0, 0, 0, 0)
        return plain.copyOfRange(0, 2) + exif + plain.copyOfRange(2, plain.size)
    }

    @Test
    fun imageDecodeReadsTheHeaderAndTurnsByTheOrientation() {
        val turned = FlutterJNI.decodeImage(ByteBuffer.wrap(jpeg(40, 20, 6)), 7L)!!
        assertEquals(20 to 40, turned.width to turned.height)
        val upright = FlutterJNI.decodeImage(ByteBuffer.wrap(jpeg(40, 20, 1)), 8L)!!
        assertEquals(40 to 20, upright.width to upright.height)
        assertEquals(40 to 20, FlutterJNI.headerSizes[7L])
    }

    @Test
    fun mouseCursorTakesItsKindAndFallsBackToTheBasicOne() {
        val view = activity.engine.channels!!.view
        fun cursor(kind: String): Any? {
            val replies = ArrayList<Any?>()
            activity.engine.messenger.fromDart("flutter/mousecursor", MethodCall("activateSystemCursor", hashMapOf("kind" to kind))) { replies.add(it) }
            assertEquals(listOf(listOf(true)), replies)
            return ReflectionHelpers.callInstanceMethod<Int>(view.pointerIcon, "getType")
        }
        assertEquals(1002, cursor("click"))
        assertEquals(1000, cursor("no such cursor"))
    }
}
