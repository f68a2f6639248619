/*
 * Starts stubs/api-server/ApiServer.java as a separate java process and waits until its ports
 * accept connections. It then sets the system properties that NetworkModule, BaseUrl and
 * AuthModule read for their addresses. Clients must be built after construction, because the
 * properties exist only from init on. They are process-wide, so a second live instance overwrites
 * them, and closing either instance clears them for both. close also stops the process and deletes
 * the keystore file and any temporary folder.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.reusablecodes.agesignal.network.provider.BaseUrl
import com.valnedor.sg.channel8news.auth.di.AuthModule
import com.valnedor.sg.channel8news.content.network.CountrySgQueryInterceptor
import com.valnedor.sg.channel8news.di.module.NetworkModule
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Runs stubs/api-server/ApiServer.java on a free port over a temporary content folder, and builds
 * the CMS Retrofit through NetworkModule as the app does, pointed at it (the age check's services too).
 * With [signIn], its sign-in stand-in runs too: the app's Auth0 domain points at it, and its
 * certificate is trusted.
 */
class ApiStandIn(private val folder: File? = null, signIn: Boolean = false) : AutoCloseable {
    /** The served folder: [folder] when given (kept on close), else a temporary one. */
    val content: File = folder ?: Files.createTempDirectory("api-content").toFile()
    /**
     * A free port is found by binding port 0 and closing the socket at once. The number is passed
     * to the child, which binds it later.
     */
    private val port = ServerSocket(0).use { it.localPort }
    /**
     * A second port is reserved only when signIn is true.
     */
    private val signInPort = if (signIn) ServerSocket(0).use { it.localPort } else null
    /**
     * The keystore file is always created, but its path reaches the server only with sign-in.
     * close deletes it in both cases.
     */
    private val keystore = Files.createTempFile("signin", ".p12").toFile()
    /**
     * Runs the source file with the current JDK's java launcher. The arguments are the content
     * folder and the port, then the sign-in port and keystore path when given. Output, with errors
     * merged into it, is discarded, so the child never blocks on an unread pipe.
     */
    private val process: Process = ProcessBuilder(
        listOf(File(System.getProperty("java.home"), "bin/java").path, "stubs/api-server/ApiServer.java", content.path, port.toString()) +
            listOfNotNull(signInPort?.toString(), signInPort?.let { keystore.path })
    ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()

    init {
        // A 60-second budget is shared by all ports.
        val deadline = System.currentTimeMillis() + 60_000
        for (open in listOfNotNull(port, signInPort)) {
            // Connects every 100 ms until the port answers. check aborts construction as soon as
            // the process has died or the deadline has passed.
            while (runCatching { Socket("127.0.0.1", open).close() }.isFailure) {
                check(process.isAlive && System.currentTimeMillis() < deadline) { "API stand-in did not start" }
                Thread.sleep(100)
            }
        }
        // Both base URLs end in "/", as Retrofit requires of a base URL.
        System.setProperty(NetworkModule.API_URL_PROPERTY, "http://127.0.0.1:$port/")
        System.setProperty(BaseUrl.URL_PROPERTY, "http://127.0.0.1:$port/")
        if (signInPort != null) {
            System.setProperty(AuthModule.AUTH0_DOMAIN_PROPERTY, "127.0.0.1:$signInPort")
            System.setProperty("javax.net.ssl.trustStore", keystore.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        }
    }

    /** Writes [json] as the content served at [path]. */
    fun put(path: String, json: String) {
        // Appends .json and creates parent folders, so "v1/program/7" is written to
        // v1/program/7.json under content.
        File(content, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)
    }

    /**
     * Builds the OkHttp builder the app uses. Its country interceptor draws on a
     * GeoRegionRepository, which has its own location Retrofit built from the same logging and
     * timeout interceptors.
     */
    fun clientBuilder(): OkHttpClient.Builder {
        val logging = NetworkModule.provideLoggingInterceptor()
        val timeOut = NetworkModule.provideDynamicTimeOutInterceptor()
        val geoRegion = GeoRegionRepository(
            NetworkModule.provideGeoRegionService(NetworkModule.provideLocationRetrofit(logging, timeOut))
        )
        return NetworkModule.provideOkHttpClientBuilder(logging, timeOut, CountrySgQueryInterceptor(geoRegion))
    }

    /**
     * Builds the CMS Retrofit from clientBuilder. It reads the API URL property set in init, so it
     * must not be called before construction finishes.
     */
    fun cmsRetrofit(): Retrofit {
        return NetworkModule.provideAcquiaRetrofit(
            clientBuilder(),
            NetworkModule.provideRetrofitBuilder(NetworkModule.provideGson()),
            NetworkModule.provideCommonInterceptor(),
            NetworkModule.provideAcquiaBaseAuthInterceptor()
        )
    }

    override fun close() {
        System.clearProperty(NetworkModule.API_URL_PROPERTY)
        System.clearProperty(BaseUrl.URL_PROPERTY)
        // All three sign-in properties are cleared even when signIn was false.
        for (name in listOf(AuthModule.AUTH0_DOMAIN_PROPERTY, "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword")) {
            System.clearProperty(name)
        }
        process.destroy()
        keystore.delete()
        // A caller-given folder is kept. Only the temporary one is deleted.
        if (folder == null) content.deleteRecursively()
    }
}
