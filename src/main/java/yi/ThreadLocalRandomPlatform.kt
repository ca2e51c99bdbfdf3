package yi

open class ThreadLocalRandomPlatform : app.errors.SuppressionHandler() {


    /**
     * Only defaultRandom() is overridden; it returns a new ThreadLocalRandom each call.
     */
    override fun defaultRandom(): app.random.Random2 {
        return app.random.ThreadLocalRandom()
    }
}
