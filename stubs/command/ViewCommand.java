// Marker stand-in for a shrunk library type that nothing calls: ResultActions only implements
// ViewCommand, and no member of it is ever invoked.
package command;

public interface ViewCommand {
}
