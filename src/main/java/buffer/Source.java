package buffer;

public interface Source {
}
