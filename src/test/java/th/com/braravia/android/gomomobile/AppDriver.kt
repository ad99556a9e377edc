package th.com.braravia.android.gomomobile

import android.app.Activity
import android.app.Service
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tencent.could.huiyansdk.overseas.HuiYanOsApi
import com.tencent.could.huiyansdk.overseas.HuiYanOsAuthResult
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend
import th.co.bribeza.kyc_lib.IdentityCheckToResultTest
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the app from its launcher against the backend stand-in and takes commands
 * from -Dapp.cmds='a;b;c' or -Dapp.script=FILE (default: launch, wait, dump and shot).
 * Commands: launch | click <id> [n] | type <id> <text> | otp <id> | grant <PERMISSION> | camera | face <result> |
 * link <id> <url> | push <alert> <payload-json> | clock <minutes> | expire | fingerprint ok|fail | back | wait <ms> |
 * dump | shot <name> | quit.
 * A view is looked up among the shown views of the screen's showing dialogs (newest first), then of the screen.
 * `click <id> n` clicks the n-th item (from 0) of the list <id>: a RecyclerView's item at adapter position n, else
 * the n-th child of the first view group under <id> that has more than one child (e.g. a bottom navigation's tabs);
 * an item that takes no tap itself is tapped on the first view inside it that does; a RecyclerView's row with none
 * is swiped to the list's middle (a slide picker's value, e.g. the date picker's day); on a spinner (an AdapterView
 * that is not a list) item n is picked and its selection listener runs. A view that is not enabled takes no tap.
 * `type` fills the view or the first text box inside it; `\n` in the text is typed as the keyboard's enter.
 * `grant <PERMISSION>` (e.g. CAMERA): the user has allowed the app that permission (Robolectric has no system dialog).
 * `camera`: the device's back camera sees an ID card (IdentityCheckToResultTest's card-shaped rectangle): a picture
 * it takes is that card, and the screen's shown camera previews (TextureViews) get their surface.
 * `face <result>`: the face SDK stand-in's next liveness run passes with that result (else a run ends cancelled).
 * `link <id> <url>`: the page in web view <id> goes to <url>, as its script does (the web view's client may take
 * the url, e.g. an app scheme; else the web view loads it).
 * `otp <id>` types the code of the last SMS the stand-in sent, as the user reads it from the phone.
 * `push <alert> <payload-json>`: the manifest's messaging service gets a push with that `alert` and `payload` data.
 * `clock <minutes>`: the device clock (the main looper) moves on that long at once; timers due meanwhile run.
 * `expire`: the stand-in ends the signed-in subscriber's session (drops its tokens), as the server does on time-out.
 * `fingerprint ok|fail`: the user's touch on the system's biometric prompt is recognised, or not (the prompt stays).
 * -Dapp.seed=FILE starts the stand-in from another seed file than stubs/backend/seed.json.
 * The device is on Wi-Fi unless -Dapp.network=cellular|none says otherwise (Robolectric's own network is cellular).
 * Each activity the app starts is followed; each service it starts or stops is run or ended as the system does.
 * Not matched by Surefire's *Test pattern, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [IdentityCheckToResultTest.CardCamera::class])
class AppDriver {
    /**
     * The last controller is the current screen; close() never pops the bottom one, so `activity`
     * always has a screen to return.
     */
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val activity: Activity get() = stack.last().get()
    /**
     * Keyed by class name, so a second start goes to the running instance, as the system delivers
     * it.
     */
    private val services = mutableMapOf<String, Service>()
    /**
     * Each start gets a higher id, as the system numbers them.
     */
    private var startId = 0

    private fun idle(ms: Long = 0) {
        // The do-while makes at least one pass even when ms is 0.
        val end = System.currentTimeMillis() + ms
        do {
            // The paused looper's clock moves only when told: advance it on each pass, so delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            follow()
            close()
            // Gives the app's background threads, such as network calls, time to post their
            // results before the next pass.
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Starts, in turn, every activity the app asked for; runs or ends the services it started or stopped. */
    private fun follow() {
        val app = RuntimeEnvironment.getApplication()
        // Stops are handled before starts; stopping a service that is not in the map does nothing.
        generateSequence { shadowOf(app).nextStoppedService }.forEach { services.remove(it.component?.className)?.onDestroy() }
        generateSequence { shadowOf(app).nextStartedService }.forEach { intent ->
            val name = intent.component?.className ?: return@forEach println("  (not followed: ${intent.action})")
            @Suppress("UNCHECKED_CAST")
            services.getOrPut(name) {
                println("  -> ${name.substringAfterLast('.')} (service)")
                // A service is created once; every later start only calls onStartCommand.
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()
            }.onStartCommand(intent, 0, ++startId)
        }
        while (true) {
            // Drains the queue, stacking the activities in the order they were asked for.
            val intent = shadowOf(app).nextStartedActivity ?: return
            val cls = intent.component?.className?.let { Class.forName(it) } ?: run {
                println("  (not followed: ${intent.action} ${intent.data})"); continue
            }
            println("  -> ${cls.simpleName}")
            @Suppress("UNCHECKED_CAST")
            stack += Robolectric.buildActivity(cls as Class<Activity>, intent).setup()
        }
    }

    /**
     * A dialog's context is usually a wrapper around the activity; it is unwrapped to find the
     * owning activity, or null for the application context.
     */
    private fun Context.owner(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.owner()

    /** The current screen's showing dialogs, newest first. */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.context.owner() == activity }.reversed()

    /**
     * isShown needs every ancestor to be visible, so a view inside a hidden container never
     * matches; the first match in depth-first order wins.
     */
    private fun find(v: View, id: Int): View? = views(v).firstOrNull { it.id == id && it.isShown }

    /** Closes the finished screens on top, handing each one's result to the screen beneath, as the device does. */
    private fun close() {
        // Only the finished screens above the bottom one are closed.
        while (stack.size > 1 && activity.isFinishing) {
            // Removing the finished screen first makes `activity` refer to the screen beneath
            // before the result is handed over.
            val done = stack.removeLast().apply { pause().stop().destroy() }.get()
            println("  <- ${activity.javaClass.simpleName}")
            // Delivery fails when the screen beneath did not start the finished one for a result;
            // that failure is ignored.
            runCatching { shadowOf(activity).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
        }
    }

    private fun view(name: String): View {
        // An unknown name gives id 0, which no view carries, so the lookup ends in the error
        // below.
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        return dialogs().firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it, id) } }
            ?: find(activity.window.decorView, id) ?: error("no view with id '$name' shown on ${activity.javaClass.simpleName}")
    }

    /**
     * Parents come before their children, so a search finds the outermost match first.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun item(list: View, n: Int): View = when {
        // Scrolls first and idles so the row is laid out; a position beyond the adapter has no
        // holder and ends in the error.
        list is RecyclerView -> { list.scrollToPosition(n); idle(100); list.findViewHolderForAdapterPosition(n)?.itemView }
        // A single child is a wrapper, so item n is counted among the children of the first group
        // that has several.
        list is ViewGroup && list.childCount == 1 -> item(list.getChildAt(0), n)
        else -> (list as? ViewGroup)?.getChildAt(n)
    }?.let { tappable(it) ?: it } ?: error("no item $n in the list")

    /** The view itself if it takes taps, else the first shown view inside it that does. */
    private fun tappable(v: View): View? = views(v).firstOrNull { it.hasOnClickListeners() && it.isShown }

    /** A list row that takes no tap is swiped, from a row away, to the list's middle (where a slide picker reads its
     *  value). */
    private fun click(v: View) = when {
        // performClick would still run the listener on a disabled view, so a disabled view is
        // skipped the way a touch would be.
        !v.isEnabled -> println("  (not enabled: no tap)")
        !v.hasOnClickListeners() && v.parent is RecyclerView -> (v.parent as RecyclerView).let { list ->
            list.scrollBy(0, if (list.canScrollVertically(1)) v.height else -v.height)
            // Scrolls the row's centre to the list's middle: for a row with top 300 and height 40
            // in a list 400 tall, 300 + 20 − 200 = 120 px.
            list.smoothScrollBy(0, v.top + v.height / 2 - list.height / 2)
        }
        else -> v.performClick()
    }

    /**
     * The view itself counts if it is an EditText.
     */
    private fun edit(v: View): EditText? = views(v).filterIsInstance<EditText>().firstOrNull()

    private fun dump(v: View, depth: Int = 0) {
        // Views that are gone or invisible are left out, along with everything inside them.
        if (v.visibility != View.VISIBLE) return
        // An id made at run time has no resource entry name; the lookup then fails and the view is
        // printed without a name.
        val id = if (v.id != View.NO_ID) runCatching { activity.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun shot(name: String) {
        val root = activity.window.decorView
        // createBitmap rejects a width or height of 0, which the window has before layout.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        dialogs().firstOrNull()?.window?.decorView?.let { d -> // the top dialog, centred over the dimmed screen
            canvas.drawColor(0x99000000.toInt())
            // At w360dp xhdpi the window is 720 px wide, so a dialog 600 px wide is drawn 60 px in
            // from the left.
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f); d.draw(canvas)
        }
        // The path is relative to the working directory; mkdirs creates target/screenshots on
        // first use.
        val f = File("target/screenshots/$name.png"); f.parentFile.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  wrote ${f.absolutePath}")
    }

    private fun network(kind: String) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network info makes the device appear offline.
        if (kind == "none") return shadowOf(cm).setActiveNetworkInfo(null)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(if (kind == "cellular") NetworkCapabilities.TRANSPORT_CELLULAR else NetworkCapabilities.TRANSPORT_WIFI)
        // The capabilities are attached to the network that is already active, so its transport
        // becomes Wi-Fi or cellular.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Creates the manifest's content providers, as the device does at process start (Firebase starts from its
     *  init provider); Robolectric creates none by itself. */
    private fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        // The providers array is null when the manifest declares none.
        for (p in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
        }
    }

    @Test
    fun run() {
        val backend = (System.getProperty("app.seed")?.let { Backend(File(it)) } ?: Backend()).start()
        // Set before the first launch so every client the app builds targets the Backend started
        // here.
        System.setProperty("gomo.backend", backend.url)
        println("backend stand-in at ${backend.url}")
        val cmds = System.getProperty("app.script")?.let { File(it).readLines().asSequence() }
            ?: System.getProperty("app.cmds")?.split(';')?.asSequence()
            ?: sequenceOf("launch", "wait 1500", "dump", "shot launch")
        // Blank lines and lines starting with # are skipped.
        for (raw in cmds.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            println("> $raw")
            // With a limit of 3 the last part keeps its spaces, so text for `type` and the JSON
            // for `push` can hold spaces.
            val a = raw.split(Regex("\\s+"), limit = 3)
            // Breaking out still reaches backend.stop() below.
            if (a[0] == "quit") break
            // A command that throws is printed and the script goes on with the next one.
            runCatching {
                when (a[0]) {
                    "launch" -> {
                        // Providers and the network are set up before the launcher activity is
                        // created, as on a device at process start.
                        network(System.getProperty("app.network") ?: "wifi")
                        installProviders()
                        val app = RuntimeEnvironment.getApplication()
                        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                        @Suppress("UNCHECKED_CAST")
                        stack += Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
                        idle(300)
                    }
                    "click" -> {
                        val v = view(a[1]); val n = a.getOrNull(2)?.toInt()
                        // A spinner's item is picked, as from its drop-down: its selection listener runs.
                        if (n != null && v is AdapterView<*> && v !is AbsListView) {
                            if (v.isEnabled) v.setSelection(n) else println("  (not enabled: no pick)")
                        } else click(if (n == null) v else item(v, n))
                        idle(300)
                    }
                    "type" -> { edit(view(a[1]))!!.setText(a.getOrElse(2) { "" }.replace("\\n", "\n")); idle() }
                    "otp" -> {
                        // The code typed is the SMS text up to its first space.
                        val sms = backend.state.getAsJsonArray("outbox").last().asJsonObject["text"].asString
                        (view(a[1]) as EditText).setText(sms.substringBefore(' ')); idle(300)
                    }
                    "back" -> { activity.onBackPressed(); idle(300) }
                    "grant" -> shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + a[1])
                    "camera" -> {
                        // Camera 0 faces back with its sensor turned 90°, so previews get a
                        // portrait surface of 1080×1920.
                        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
                        views(activity.window.decorView).filterIsInstance<TextureView>().filter { it.isShown }
                            .forEach { it.surfaceTextureListener?.onSurfaceTextureAvailable(SurfaceTexture(false), 1080, 1920) }
                        idle(300)
                    }
                    "face" -> HuiYanOsApi.nextResult = HuiYanOsAuthResult(a[1])
                    "link" -> {
                        val page = view(a[1]) as WebView
                        @Suppress("DEPRECATION")
                        if (shadowOf(page).webViewClient?.shouldOverrideUrlLoading(page, a[2]) != true) page.loadUrl(a[2])
                        idle(300)
                    }
                    "push" -> {
                        val app = RuntimeEnvironment.getApplication()
                        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
                        // Uses the first service that answers the messaging action; if there is
                        // none, the lookup throws and the command is reported as failed.
                        val name = app.packageManager.queryIntentServices(event, 0)[0].serviceInfo.name
                        @Suppress("UNCHECKED_CAST")
                        (Robolectric.setupService(Class.forName(name) as Class<Service>) as FirebaseMessagingService)
                            .onMessageReceived(RemoteMessage.Builder("gomo@fcm").addData("alert", a[1]).addData("payload", a[2]).build())
                        idle(300)
                    }
                    "clock" -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(a[1].toLong())); idle(300) }
                    "expire" -> synchronized(backend) { backend.tokens.values.removeAll { it == GomoStringDatabase.getInstance().mobile } }
                    "fingerprint" -> {
                        if (a[1] == "ok") ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                        else ShadowBiometricPrompt.failCurrentSessionOnce()
                        idle(300)
                    }
                    "wait" -> idle(a[1].toLong())
                    "dump" -> {
                        println("[${activity.javaClass.simpleName}]"); dump(activity.window.decorView)
                        // Only the newest dialog is dumped.
                        dialogs().firstOrNull()?.let { println("[dialog]"); dump(it.window!!.decorView) }
                    }
                    "shot" -> shot(a[1])
                    else -> println("  unknown command")
                }
            }.onFailure { println("  failed: $it") }
        }
        backend.stop()
    }
}
