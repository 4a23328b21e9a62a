package buffer;

import java.io.Flushable;

public interface Sink extends Flushable {
}
