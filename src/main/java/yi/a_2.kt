package yi

open class a_2 : xi.a_2() {


    /**
     * Only b() is overridden; it returns a new fj.a_2 each call.
     */
    override fun b(): ej.c_2 {
        return fj.a_2()
    }
}
