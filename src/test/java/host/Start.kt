package host

import org.junit.Test
import org.junit.runner.JUnitCore
import server.StandInServer
import java.io.File

/**
 * The start command (README): boots the real App under Robolectric and launches the manifest's launcher
 * activity against the server stand-in, then plays the steps given in -Dsteps. It is the host's part and
 * asserts nothing.
 * Run alone: mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dsteps=…] [-Dlink=…]
 */
class Start {

    @Test
    fun start() {
        val manifest = File("src/main/AndroidManifest.xml").readText()
        val app = Regex("""<application[^>]*android:name="([\w.]+)"""").find(manifest)!!.groupValues[1]
        val launcher = Regex("""<activity\s+android:name="([\w.]+)"(?:(?!</activity>).)*android.intent.category.LAUNCHER""", RegexOption.DOT_MATCHES_ALL)
            .find(manifest)!!.groupValues[1]
        if (runCatching { Class.forName(app, false, javaClass.classLoader) }.isFailure) {
            println("Start: not in the build yet, so the program can't start: $app (see left-out.txt)")
            return
        }
        System.setProperty("start.launcher", launcher)
        // The backends' stand-in: the app reaches it through server.url, which startForApp sets.
        val server = StandInServer().startForApp()
        println("Start: server stand-in at ${server.url}")
        // StartRun (Robolectric's class loader: its own copy of the stand-in's classes) reads the mails sent from here.
        System.getProperties()[MAILS] = server.data.mails
        try {
            JUnitCore.runClasses(StartRun::class.java).failures.forEach { println(it.trace) }
            println("Start: the server stand-in answered ${server.answered.size} calls")
            server.answered.forEach { println("  | $it") }
            println("Start: the server stand-in sent ${server.data.mails.size} mails")
            server.data.mails.forEach { println("  | ${mail(it)}") }
        } finally {
            server.stop()
            System.getProperties().remove(MAILS)
        }
    }

    companion object {
        const val MAILS = "start.mails"

        fun mail(mail: Map<String, String>) = "mail to ${mail["to"]}: ${mail["subject"]} — ${mail["link"]}"
    }
}
