/*
 * Declares an interface that only extends t_2, adding no members.
 */
package app.builtins

import rk.t_2

public interface b_2 : t_2
