// Stand-in for a renamed DivKit internal (not served): a template provider.
package templates;

import parsing.JsonTemplate;

public interface TemplateProvider {
    JsonTemplate get(String templateId);
}
