/*
 * Packs several small callback roles into one class. The constructor that was used sets `kind` and
 * decides what `target` and `extra` hold. Each method casts those two fields to the types its role
 * expects, so a method called on an instance built for another role fails at the cast. Page
 * lifecycle methods read a PageManager and a listener list; request methods read a ReplySink and a
 * RequestDispatcher; purchase methods route errors, offerings and customer info to stored
 * handlers; the notification path fills a NotificationCompat.Builder. After construction, only
 * requestAppOpenAd and onBackPressed reassign target or extra.
 */
package app.core2

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import billing.CallRequest
import billing.handlers.Value
import billing.handlers.PurchaseResultLambda
import callbacks.LifecycleListener
import callbacks.StartEndListener
import com.google.android.gms.common.api.internal.r_2
import com.google.android.gms.common.api.internal.u_2
import dispatch.RequestDispatcher
import callbacks.EventListener
import events.EventStore
import icons.IconResource
import interception.InterceptScope
import interception.Interceptor
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import loading.FontLoadCallback
import notifications.NotificationOptions
import products.ProductRequest
import purchases.CustomerInfo
import purchases.ErrorListener
import purchases.InitiationSource
import purchases.Offerings
import purchases.PendingRequest
import purchases.ProductsQueryCallback
import purchases.PurchasesError
import purchases.ResultCallback
import replies.ReplySink
import sources.ProviderSource
import state.SharedState
import store.StoreClient
import tasks.CallbackTask
import typefaces.TypefaceResult
import work.JobCallback
import work.PendingJob

class MultiCallback(
  @JvmField val kind: Int,
  @JvmField var target: Any?,
  @JvmField var extra: Any?
) : LifecycleListener, StartEndListener, EventListener, Interceptor, x4.ResultCallback {
  companion object {
    @JvmField
    var sharedState: SharedState? = null

    @JvmField
    var systemCursors: ui.LookupMap? = null
  }

  @JvmField
  var viewDelegate: Any? = null

  /** The callback held in target, under the name the customer info update reads. */
  val callback: Any? get() = target

  /**
   * Kind 12 keeps the source in target and the job in extra. It also gives the job a JobCallback
   * that holds this instance, tagged 17.
   */
  constructor(source: ProviderSource, job: PendingJob) : this(12, source, job) {
    job.callback = JobCallback(this, 17)
  }

  /**
   * Kind 1 holds the manager and a new, empty copy-on-write list, which every dispatch method
   * iterates. Iterating that list works on a snapshot, so listeners added during a dispatch are
   * not seen by that dispatch.
   */
  constructor(manager: PageManager) : this(1, manager, CopyOnWriteArrayList<Any?>())

  /**
   * Kind 15 starts a builder on a fixed channel id with priority 1. It then calls onBackPressed
   * with false, which fills in title, icon, text, content intent, ongoing flag and color without
   * posting the notification.
   */
  constructor(context: Context, options: NotificationOptions) : this(
    15,
    context,
    NotificationCompat.Builder(context, "geolocator_channel_01").setPriority(1)
  ) {
    onBackPressed(options, false)
  }

  /**
   * Kind 8 leaves both fields null. Kind 17 gets two AtomicLong counters. Any other kind, such as
   * the 2 used by the EventStore constructor, gets a ReentrantLock in target and an
   * insertion-ordered LinkedHashMap in extra.
   */
  constructor(kind: Int) : this(kind, target = null, extra = null) {
    when (kind) {
      8 -> {}
      17 -> {
        target = AtomicLong()
        extra = AtomicLong()
      }
      else -> {
        target = ReentrantLock()
        extra = LinkedHashMap<Any?, Any?>()
      }
    }
  }

  /**
   * Kind 11 pairs the store with a fresh kind-2 instance, so extra carries its own lock and map.
   */
  constructor(source: EventStore) : this(11, source, MultiCallback(2))
  constructor(animation: Animation?) : this(0, target = animation, extra = null)
  /**
   * Both animation constructors use kind 0. The Animation form stores the animation in target,
   * while this form leaves target null and puts an AnimatorSet in extra with the animator already
   * scheduled.
   */
  constructor(animator: Animator?) : this(0, target = null, extra = AnimatorSet().apply {
    play(animator)
  })
  /**
   * The arguments are stored in swapped order: the reply sink goes to target and the dispatcher to
   * extra. handle, reply and subscribe all depend on that layout.
   */
  constructor(dispatcher: RequestDispatcher, reply: ReplySink) : this(10, reply, dispatcher)

  /**
   * The error handler is always read from extra, and its type is chosen by kind: kind 4 uses
   * PurchaseResultLambda, kind 7 uses ErrorListener, and every other kind uses ResultCallback.
   * onError(PurchasesError) forwards here as well.
   */
  override fun onStart(error: PurchasesError) {
    when (kind) {
      4 -> (extra as PurchaseResultLambda).invoke(error)
      7 -> (extra as ErrorListener).onError(error)
      else -> (extra as ResultCallback).invoke(error)
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun transform(value: Any?): Any? {
    // The cast only checks that extra is a Function1, because generics are erased; the argument
    // and result types go unchecked.
    val a = extra as Function1<Any?, Any?>
    return a.invoke(value)
  }

  @Suppress("UNCHECKED_CAST")
  override fun intercept(scope: InterceptScope?, value: Any?): Any? {
    // Hands the scope and value unchanged to the two-argument function stored in target.
    return (target as Function2<Any?, Any?, Any?>).invoke(scope, value)
  }

  fun requestAppOpenAd() {
    // A null extra makes the call return at once. Because the end of the method clears extra, a
    // second call does nothing.
    if ((extra as PendingRequest?) == null) return
    for (listener in target as List<*>) {
      // a non-null entry fails the cast, a null one fails the call
      if (listener != null) throw ClassCastException()
      val result = try {
        throw NullPointerException()
      } catch (e: Throwable) {
        Result.failure<Unit>(e)
      }
      if (result.exceptionOrNull() != null) throw NullPointerException()
    }
    // Reached only when the list in target is empty. The reset leaves an empty list and a null
    // extra.
    target = emptyList<Any?>()
    extra = null
  }

  override fun onError(customerInfo: CustomerInfo) {
    // Unlike onStart, this reads its handler from target, not extra.
    val lambda = target as ResultCallback
    lambda.invoke(customerInfo)
  }

  fun startReceiver(f: Page, recursive: Boolean) {
    // Before touching its own listeners, the method repeats the same event on the parent manager's
    // lifecycle callbacks with recursive set to true. That call climbs again until it reaches a
    // manager with no parent, so ancestors are notified before this manager.
    val parent = (target as PageManager).parent
    if (parent != null) {
      parent.parentManager().lifecycleCallbacks.startReceiver(f, true)
    }
    // An empty list ends the call with no further effect.
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchAttached(f: Page, recursive: Boolean) {
    val manager = target as PageManager
    val owner: PageHostOwner = manager.host.owner
    val parent = manager.parent
    if (parent != null) {
      // As in startReceiver, the event climbs the parent chain first, with recursive set to true.
      parent.parentManager().lifecycleCallbacks.dispatchAttached(f, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchActivityCreated(f: Page, recursive: Boolean) {
    val parent = (target as PageManager).parent
    if (parent != null) {
      parent.parentManager().lifecycleCallbacks.dispatchActivityCreated(f, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  override fun onClose(offerings: Offerings) {
    // The offerings go to the PurchaseResultLambda in target, while onStart's kind-4 branch reads
    // its lambda from extra. onReceived forwards here.
    val a = target as PurchaseResultLambda
    a.invoke(offerings)
  }

  fun dispatchCreated(f: Page, recursive: Boolean) {
    val parent = (target as PageManager).parent
    if (parent != null) {
      parent.parentManager().lifecycleCallbacks.dispatchCreated(f, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchDestroyed(f: Page, recursive: Boolean) {
    val parent = (target as PageManager).parent
    if (parent != null) {
      parent.parentManager().lifecycleCallbacks.dispatchDestroyed(f, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchDetached(f: Page, recursive: Boolean) {
    val parent = (target as PageManager).parent
    if (parent != null) {
      parent.parentManager().lifecycleCallbacks.dispatchDetached(f, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchPreAttached(f: Page, recursive: Boolean) {
    val manager = target as PageManager
    val owner: PageHostOwner = manager.host.owner
    val parent = manager.parent
    if (parent != null) {
      parent.parentManager().lifecycleCallbacks.dispatchPreAttached(f, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchPaused(f: Page, recursive: Boolean) {
    val parent = (target as PageManager).parent
    if (parent != null) {
      parent.parentManager().lifecycleCallbacks.dispatchPaused(f, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchPreCreated(f: Page, recursive: Boolean) {
    val parent = (target as PageManager).parent
    if (parent != null) {
      parent.parentManager().lifecycleCallbacks.dispatchPreCreated(f, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchSaveInstanceState(f: Page, bundle: Bundle?, recursive: Boolean) {
    val parent = (target as PageManager).parent
    if (parent != null) {
      // The same bundle instance is passed up to each ancestor along with the page.
      parent.parentManager().lifecycleCallbacks.dispatchSaveInstanceState(f, bundle, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchResumed(f: Page, recursive: Boolean) {
    val parent = (target as PageManager).parent
    if (parent != null) {
      parent.parentManager().lifecycleCallbacks.dispatchResumed(f, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchStarted(f: Page, recursive: Boolean) {
    val parent = (target as PageManager).parent
    if (parent != null) {
      parent.parentManager().lifecycleCallbacks.dispatchStarted(f, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchViewCreated(f: Page, v: View, recursive: Boolean) {
    val parent = (target as PageManager).parent
    if (parent != null) {
      // The created view is forwarded with the page to each ancestor before local listeners are
      // checked.
      parent.parentManager().lifecycleCallbacks.dispatchViewCreated(f, v, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun dispatchStopped(f: Page, recursive: Boolean) {
    val parent = (target as PageManager).parent
    if (parent != null) {
      parent.parentManager().lifecycleCallbacks.dispatchStopped(f, true)
    }
    val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) throw ClassCastException()
      if (recursive) throw NullPointerException()
      throw NullPointerException()
    }
  }

  fun handle(request: CallRequest?) {
    // The dispatcher from extra and the sink from target fit the kind-10 constructor, which stores
    // them in that order.
    RequestDispatcher.dispatch(extra as RequestDispatcher, request, target as ReplySink)
  }

  fun reply(map: Map<*, *>?) {
    (target as ReplySink).deliver(map)
  }

  /**
   * Data-ready events go straight to the reply sink through reply.
   */
  override fun onDataReady(map: Map<*, *>?) = reply(map)

  /**
   * Failures go to the sink's fail path rather than through deliver.
   */
  fun subscribe(error: Value) = (target as ReplySink).fail(error)

  override fun onError(error: PurchasesError) = onStart(error)

  override fun onReceived(event: Offerings) = onClose(event)

  fun onFontResult(result: TypefaceResult) {
    // Both branches hand work to the u_2 in extra instead of calling the callback directly.
    val executor = extra as u_2
    val callback = target as FontLoadCallback
    val status = result.status
    // Status 0 is the only case that carries a typeface. Any other status is passed on, unchanged,
    // inside an r_2.
    if (status == 0) {
      val typeface = result.typeface
      executor.execute(CallbackTask(20, callback, typeface))
      return
    }
    executor.execute(r_2(callback, status, 4))
  }

  @Suppress("UNCHECKED_CAST")
  fun stop(
    list: List<*>?,
    primaryFlag: Boolean,
    label: String?,
    initiationSource: InitiationSource,
    secondaryFlag: Boolean,
    handler: Function2<Any?, Any?, Any?>?,
    fallbackHandler: Function2<Any?, Any?, Any?>?
  ) {
    // A null list fails at this cast. Each request leads to one query, and toSet collapses
    // duplicate ids, so ids listing one product twice query it once.
    for (request in list as List<ProductRequest>) {
      (target as StoreClient).queryProducts(
        request.type,
        request.ids.toSet(),
        ProductsQueryCallback(request, this, primaryFlag, label, initiationSource, secondaryFlag, handler, fallbackHandler),
        ProductsQueryCallback(this, request, primaryFlag, label, initiationSource, secondaryFlag, handler, fallbackHandler)
      )
    }
  }

  fun onBackPressed(options: NotificationOptions, intentResource: Boolean) {
    val icon = options.icon as IconResource
    val name = icon.name
    val type = icon.type
    val context = target as Context
    // getIdentifier returns 0 when no resource matches the icon's name and type. In that case the
    // method falls back to a lookup of the launcher entry in mipmap.
    var identifier = context.resources.getIdentifier(name, type, context.packageName)
    if (identifier == 0) {
      identifier = context.resources.getIdentifier("ic_launcher.png", "mipmap", context.packageName)
    }
    val position = extra as NotificationCompat.Builder
    position.setContentTitle(options.title as String?)
    position.setSmallIcon(identifier)
    position.setContentText(options.text as String?)
    // If the package has no launch intent, the content intent stays null, so tapping the
    // notification opens nothing.
    val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
    val appIntent: PendingIntent?
    if (launchIntent != null) {
      launchIntent.setPackage(null)
      launchIntent.flags = 270532608
      appIntent = PendingIntent.getActivity(context, 0, launchIntent, 201326592)
    } else {
      appIntent = null
    }
    position.setContentIntent(appIntent)
    position.setOngoing(options.ongoing)
    extra = position
    // A null color leaves the builder's color as it was.
    val color = options.color as Int?
    if (color != null) {
      position.setColor(color)
      extra = position
    }
    if (intentResource) {
      val notif = (extra as NotificationCompat.Builder).build()
      // The notification id is fixed, so each post with intentResource true replaces the one
      // already shown rather than adding another.
      NotificationManagerCompat.from(context).notify(75415, notif)
    }
  }
}
