/*
 * Stand-in for the HTTP library's form request, the type that p.p returns; see p.
 */
package j.f.i;

public class r extends p {
    r(String path) {
        super(path);
    }
}
